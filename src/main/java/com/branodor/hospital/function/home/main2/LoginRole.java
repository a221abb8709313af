/*
 * Login roles, each holding a fixed int code: Doctor 1, Checker 2, Manager 3.
 */
package com.branodor.hospital.function.home.main2;

/**
 * 登录角色
 * */
public enum LoginRole {
    Doctor(1),
    Checker(2),
    Manager(3);

    public int role;

    LoginRole(int input) {
        this.role = input;
    }
}
