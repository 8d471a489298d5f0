/*
 * Generic-stage subclass that declares three buttons, text fields named nickName, email and
 * password, two images, and the int constants LOGIN = 0 and CREACION = 1.
 */
package com.welritro.spelling.screens;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.welritro.spelling.testpuz.StageGenerico;
import com.welritro.spelling.testpuz.TexturaAccesoria;

public class Ingreso extends StageGenerico {

    private Button botonIngreso, botonRegistrar, botonBack;
    private TextField nickName, email, password;
    private TexturaAccesoria logo, fondo;
    static final int LOGIN = 0;
    static final int CREACION = 1;
}
