package com.branodor.hospital.common.model;

import java.io.Serializable;

/**
 * A person shown in a list: id, name, avatar, age and gender as text.
 */
public class User implements Serializable {

    public String id;
    public String name;
    public String icon;
    public String age;
    public String gender;
}
