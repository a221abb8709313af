/*
 * Message value carrying a payload together with its name and type.
 */
package com.branodor.hospital.base.base.message;

public class NamedValue extends Value {
    public Class type;
    public String name;
    public Object value;

}
