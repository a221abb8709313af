/*
 * Message value carrying a payload together with its type.
 */
package com.branodor.hospital.base.base.message;

public class TypedValue2 extends Value {

    public Class type;
    public Object value;
}
