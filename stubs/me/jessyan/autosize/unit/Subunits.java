// Stand-in for AndroidAutoSize Subunits: the subunit adapted beside dp/sp.
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, PT, IN, MM
}
