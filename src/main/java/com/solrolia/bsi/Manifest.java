/*
 * Holds two permission name strings as constants in a nested permission class, each prefixed with
 * com.solrolia.bsi.
 */
package com.solrolia.bsi;

public final class Manifest {
    public static final class permission {
        public static final String RECEIVE_ADM_MESSAGE= "com.solrolia.bsi.permission.RECEIVE_ADM_MESSAGE";
        public static final String C2D_MESSAGE= "com.solrolia.bsi.permission.C2D_MESSAGE";
    }
}
