package com.welritro.spelling.testpuz;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * Base of the screens that are their own Stage on the game's fixed size: each frame clears with
 * colorFondo, acts and draws; input reaches the stage only while it is shown.
 */
public class StageGenerico extends Stage implements Screen {

	protected Color colorFondo = new Color(Color.BLACK);

	public StageGenerico() {
		super(new StretchViewport(RuzzleGame.gameDimensions[0], RuzzleGame.gameDimensions[1]));
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(colorFondo.r, colorFondo.g, colorFondo.b, colorFondo.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		act(delta);
		draw();
	}

	@Override
	public void resize(int width, int height) {
		getViewport().update(width, height);
	}

	@Override
	public void show() {
		resume();
	}

	@Override
	public void hide() {
		pause();
	}

	@Override
	public void pause() {
		Gdx.input.setInputProcessor(null);
	}

	@Override
	public void resume() {
		Gdx.input.setInputProcessor(this);
	}
}
