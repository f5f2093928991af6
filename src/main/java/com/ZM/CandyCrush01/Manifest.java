package com.ZM.CandyCrush01;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    /**
     * Holds the package-scoped C2D_MESSAGE permission name as a compile-time constant.
     */
    public static final class permission {
        public static final String C2D_MESSAGE="com.ZM.CandyCrush01.permission.C2D_MESSAGE";
    }
}
