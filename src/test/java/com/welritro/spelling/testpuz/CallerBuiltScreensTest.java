/*
 * Checks that screens the test builds itself, rather than reaching them through the game's
 * buttons, lay out, animate and draw once GameHost.start() has run frames until the menu shows, so
 * the loaded assets exist before each constructor runs. A second test checks that the success
 * message chooses its texture by score and hides itself after acting. Each test starts its own
 * host, and the screens are swapped in through game().setScreen.
 */
package com.welritro.spelling.testpuz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.welritro.spelling.host.GameHost;
import com.welritro.spelling.screens.BusquedaJugador;
import com.welritro.spelling.screens.Ingreso;
import com.welritro.spelling.screens.Inicio;
import com.welritro.spelling.screens.LogroConseguido;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h900dp-mdpi")
public class CallerBuiltScreensTest {

    @Test
    public void screensThatNothingBuildsOpenAndDrawAfterTheLoader() {
        GameHost host = GameHost.start();

        host.game().setScreen(new Inicio());
        // run(0.2f) gives 6 frames, since the loop runs while i < 6.0.
        host.run(0.2f);
        assertTrue(host.shows("Single") && host.shows("Create account") && host.shows("Register with Facebook"));

        BusquedaJugador search = new BusquedaJugador();
        host.game().setScreen(search);
        // Index 2 depends on the order in which BusquedaJugador adds its actors. It is read before
        // any frame, so the later rotation check shows the actor turned while frames ran.
        Actor spinner = search.getActors().get(2);
        host.run(0.3f);
        assertTrue(host.shows("Searching an opponent"));
        // With a delta of 0, any turn at all during the 9 frames of 0.3 s passes.
        assertNotEquals(0f, spinner.getRotation(), 0f);

        host.game().setScreen(new LogroConseguido());
        host.run(0.2f);
        assertTrue(host.shows("The ultimate move") && host.shows("Back"));
        // The share text is drawn at 0.55 and the description and Back at (0.9, 1) of roboto_l.
        assertEquals(0.55f, host.label("Comparte en Facebook").getGlyphLayout().height / host.label("Back").getGlyphLayout().height, 0.01f);

        host.game().setScreen(new Ingreso());
        host.run(0.2f);
        assertTrue(host.screen() instanceof Ingreso);
    }

    @Test
    public void successMessageShowsGoodBelowFifteenAndWellDoneFromFifteen() {
        GameHost host = GameHost.start();
        // Built with a score, it stays hidden until reset, so the stage can draw it.
        ((Stage) host.screen()).addActor(new MensajeAcierto(20));
        // One frame draws the stage with the hidden message on it, and it must not fail.
        host.frame();

        MensajeAcierto message = new MensajeAcierto();
        // 14 and 15 sit on both sides of the threshold, so together they pin the boundary.
        message.reset(14);
        assertTrue(message.isVisible());
        assertEquals(Manager.getInstance().getTextureAsset("good"), message.mensaje.getTexture());
        message.reset(15);
        assertEquals(Manager.getInstance().getTextureAsset("well_done"), message.mensaje.getTexture());
        // This only passes if the message stays on screen for less than 1.1 s.
        message.act(1.1f);
        assertTrue(!message.isVisible());
    }
}
