package com.branodor.hospital.base.base.message;

/**
 * base class of message values
 */
public class Value {

}
