// Stand-in for the device's display and its GL thread: starts AndroidLauncher under Robolectric
// and drives libGDX's Android backend the way its GLSurfaceView would (surface created with the
// renderer stand-in, surface changed to 600x900, frames with real delta times that run the posted
// runnables), and touches the screen through the shown stage's own input.
package com.welritro.spelling.host;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.welritro.spelling.and.AndroidLauncher;
import com.welritro.spelling.screens.Menu;
import com.welritro.spelling.screens.ResultadosPartida;
import com.welritro.spelling.tablero.LetraBoton;
import com.welritro.spelling.tablero.MatrizLetras;
import com.welritro.spelling.tablero.Reloj;
import com.welritro.spelling.testpuz.RuzzleGame;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowGLSurfaceView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

public final class GameHost {

    public static final int WIDTH = 600, HEIGHT = 900;
    private static final long FRAME_MILLIS = 1000 / 30;

    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher activity;
    /** The simple names of the screens shown, in order. */
    public final List<String> screensSeen = new ArrayList<>();
    private final Object gl = GlStandIn.create();

    private GameHost(ActivityController<AndroidLauncher> controller) {
        this.controller = controller;
        this.activity = controller.get();
    }

    /** Starts the activity, creates the surface and runs frames until the menu shows. */
    public static GameHost start() {
        GameHost host = new GameHost(Robolectric.buildActivity(AndroidLauncher.class).setup());
        AndroidGraphics graphics = host.graphics();
        graphics.setGL20((GL20) host.gl);
        graphics.onSurfaceCreated((GL10) host.gl, null);
        graphics.onSurfaceChanged((GL10) host.gl, WIDTH, HEIGHT);
        host.runUntil(() -> host.screen() instanceof Menu, 30);
        return host;
    }

    public RuzzleGame game() {
        return (RuzzleGame) activity.getApplicationListener();
    }

    public Screen screen() {
        return game().getScreen();
    }

    private AndroidGraphics graphics() {
        return (AndroidGraphics) activity.getGraphics();
    }

    /** One frame, about 1/30 s after the last. */
    public void frame() {
        try {
            Thread.sleep(FRAME_MILLIS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        graphics().onDrawFrame((GL10) gl);
        Screen shown = screen();
        String name = shown == null ? "none" : shown.getClass().getSimpleName().isEmpty()
                ? shown.getClass().getSuperclass().getSimpleName() : shown.getClass().getSimpleName();
        if (screensSeen.isEmpty() || !screensSeen.get(screensSeen.size() - 1).equals(name)) {
            screensSeen.add(name);
        }
    }

    public void run(float seconds) {
        for (int i = 0; i < seconds * 30; i++) {
            frame();
        }
    }

    /** Runs frames until the condition holds; false when it still fails after the given seconds. */
    public boolean runUntil(BooleanSupplier condition, float seconds) {
        for (int i = 0; i < seconds * 30 && !condition.getAsBoolean(); i++) {
            frame();
        }
        return condition.getAsBoolean();
    }

    /** A finger down on the actor's centre and up again, then a frame. */
    public void tap(Actor actor) {
        Vector2 at = screenPoint(actor);
        InputProcessor input = Gdx.input.getInputProcessor();
        if (input != null) {
            input.touchDown((int) at.x, (int) at.y, 0, 0);
            input.touchUp((int) at.x, (int) at.y, 0, 0);
        }
        frame();
    }

    /** Taps the button of the shown screen that shows this text. */
    public void tap(String text) {
        tap(button(((Stage) screen()).getRoot(), text));
    }

    private static Button button(Group group, String text) {
        for (Actor child : group.getChildren()) {
            if (child instanceof Button && label((Group) child, text) != null) {
                return (Button) child;
            }
            Button inside = child instanceof Group ? button((Group) child, text) : null;
            if (inside != null) {
                return inside;
            }
        }
        return null;
    }

    /** Whether the shown screen has a label with this text. */
    public boolean shows(String text) {
        return label(text) != null;
    }

    /** The shown screen's label with this text, or null. */
    public Label label(String text) {
        return label(((Stage) screen()).getRoot(), text);
    }

    private static Label label(Group group, String text) {
        for (Actor child : group.getChildren()) {
            Label found = child instanceof Label && ((Label) child).getText().toString().equals(text) ? (Label) child
                    : child instanceof Group ? label((Group) child, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the shown board's clock out, then frames until the results show. */
    public void runClockOut() {
        for (Actor actor : ((Stage) screen()).getActors()) {
            if (actor instanceof Reloj) {
                actor.act(60);
            }
        }
        runUntil(() -> screen() instanceof ResultadosPartida, 5);
    }

    /** Drags across the shown board's letters that spell the word on neighbouring, unrepeated cells. */
    public void spell(String word) {
        List<LetraBoton> letters = new ArrayList<>();
        for (Actor actor : ((Stage) screen()).getActors()) {
            if (actor instanceof MatrizLetras) {
                for (Actor child : ((Group) actor).getChildren()) {
                    if (child instanceof LetraBoton) {
                        letters.add((LetraBoton) child);
                    }
                }
            }
        }
        for (int start = 0; start < letters.size(); start++) {
            List<Actor> path = new ArrayList<>();
            if (extend(letters, word, start, path)) {
                drag(path.toArray(new Actor[0]));
                return;
            }
        }
        throw new IllegalArgumentException(word + " is not on the board");
    }

    private static boolean extend(List<LetraBoton> letters, String rest, int cell, List<Actor> path) {
        LetraBoton letter = letters.get(cell);
        if (path.contains(letter) || !rest.startsWith(letter.letra)) {
            return false;
        }
        path.add(letter);
        if (rest.equals(letter.letra)) {
            return true;
        }
        for (int next : letter.obtenerAdyacentes()) {
            if (extend(letters, rest.substring(letter.letra.length()), next, path)) {
                return true;
            }
        }
        path.remove(letter);
        return false;
    }

    /** A finger put down on the first actor, dragged over the others in turn, and lifted. */
    public void drag(Actor... path) {
        InputProcessor input = Gdx.input.getInputProcessor();
        Vector2 at = screenPoint(path[0]);
        input.touchDown((int) at.x, (int) at.y, 0, 0);
        frame();
        for (int i = 1; i < path.length; i++) {
            at = screenPoint(path[i]);
            input.touchDragged((int) at.x, (int) at.y, 0);
            frame();
        }
        input.touchUp((int) at.x, (int) at.y, 0, 0);
        frame();
    }

    private static Vector2 screenPoint(Actor actor) {
        Vector2 stage = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        return new Vector2(stage.x, HEIGHT - stage.y);
    }

    /**
     * Leaves the activity without finishing it: pause, stop and destroy. The GL thread is stopped and
     * a render pump answers the backend's pause and destroy, as the GL thread would.
     */
    public void leave() {
        ShadowGLSurfaceView.reset();
        pumping(() -> controller.pause().stop().destroy());
    }

    /** Runs the lifecycle step while a helper thread draws frames, as the GL thread would. */
    public void pumping(Runnable step) {
        Thread pump = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                graphics().onDrawFrame((GL10) gl);
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        pump.start();
        try {
            step.run();
        } finally {
            pump.interrupt();
            try {
                pump.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
