/*
 * Holds an inner Logro type with two string fields and an obtenido flag.
 */
package com.welritro.spelling.screens;

public class Logros {
    public class Logro {
        String nombre,descripcion;
        boolean obtenido;
    }
}
