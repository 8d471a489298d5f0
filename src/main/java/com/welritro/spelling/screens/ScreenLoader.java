package com.welritro.spelling.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.welritro.spelling.testpuz.RuzzleGame;
import com.welritro.spelling.testpuz.TexturaAccesoria;

/**
 * Loading screen. It pumps the AssetManager each frame, then fades its background out and hands
 * over through onFinish().
 */
public abstract class ScreenLoader extends Stage implements Screen{
	private float progress;
	
	private AssetManager loadingManager;
	private boolean isLoading;
	private boolean inClose;
	
	
	TexturaAccesoria fondo;
	private Texture texturaFondo;
	
	public ScreenLoader(AssetManager loadingManager) {
		super(new StretchViewport(RuzzleGame.gameDimensions[0], RuzzleGame.gameDimensions[1]));
		
		this.loadingManager = loadingManager;
        this.isLoading = true;
        this.inClose = false;
        
        //Color del loading ;
        texturaFondo = new Texture(Gdx.files.internal("texturas/cunia.jpg"));
        fondo = new TexturaAccesoria(
    			texturaFondo,
    			0,
    			0
    			);
        
        addActor(fondo);
        
        //Evento de inicio;
        onStart();
	}
	
	@Override
	public void render(float delta) {
        if (isLoading) {
            // update() returns true once every queued asset is loaded.
            isLoading = !loadingManager.update();
            progress = loadingManager.getProgress(); 
        }else{
        	
        	// inClose makes the fade start only once; without it a new action would be added every
        	// frame.
        	if(inClose == false){
        		inClose = true;
        		//Efectos, en caso sea un splash screen/event
	            AlphaAction alphaAction = new AlphaAction() {
	            	 @Override
	                 protected void end() {
	            		// This runs inside act(), and render() still draws this stage after it, so the
	            		// stage is disposed on the next frame, when the next screen is showing.
	            		Gdx.app.postRunnable(new Runnable() {
	            			@Override
	            			public void run() {
	            				ScreenLoader.this.dispose();
	            			}
	            		});
		                onFinish();
	            	 }
				};
				alphaAction.setAlpha(0f);
				alphaAction.setDuration(1f);
				
				fondo.addAction(alphaAction);
        	}
        }
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		act(delta);
		draw();
		
	}
	
    /**
     * Called from the constructor, before subclass fields are initialised, so those fields are not
     * ready yet.
     */
    public abstract void onStart();
    public abstract void onFinish();
	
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

	@Override
	public void dispose() {
		super.dispose();
		// The background texture was made here, not by Manager, so it is freed here.
		texturaFondo.dispose();
	}
}
