/*
 * Abstract contract whose subclasses load a database and answer index-based lookups returning word
 * maps, integer maps or string arrays.
 */
package com.welritro.spelling.testpuz;

import java.util.Map;

public abstract class HelperSQLite {

    public abstract void cargarBaseDeDatos();
    public abstract Map<String, Boolean> extraerPalabrasTablero(int idx);
    public abstract Map<String, Integer> extraerPuntosLetraIdioma(int idx);
    public abstract String[] extraerLetrasTablero(int idx);
    public abstract String[] extraerTableroTema(int idxTematica, int idxDimension);
}
