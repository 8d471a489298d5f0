// The program's start on this machine: AndroidLauncher under Robolectric, its host here, driven by
// GameHost until the menu shows. Prints each screen passed and the menu's buttons.
package com.welritro.spelling.host;

import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h900dp-mdpi")
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        GameHost host = GameHost.start();
        System.out.println("Screens: " + String.join(" -> ", host.screensSeen));
        System.out.println("Menu buttons:");
        for (Actor actor : ((Stage) host.screen()).getActors()) {
            if (actor instanceof Button) {
                StringBuilder text = new StringBuilder();
                for (Actor child : ((Group) actor).getChildren()) {
                    if (child instanceof Label) {
                        text.append(((Label) child).getText());
                    }
                }
                System.out.printf("  %-12s at (%.1f, %.1f), %.0f x %.0f%n", text.length() > 0 ? text : "(image)",
                        actor.getX(), actor.getY(), actor.getWidth(), actor.getHeight());
            }
        }
        ViewGroup layout = (ViewGroup) ((ViewGroup) host.activity.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("Banner under the game: " + (layout.getChildAt(1).getVisibility() == View.VISIBLE ? "shown" : "hidden"));
    }
}
