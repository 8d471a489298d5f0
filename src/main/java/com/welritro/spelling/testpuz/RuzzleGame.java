/*
 * Drives the libGDX game. create() loads preferences and makes sure a default language exists. It
 * then shows a loading screen that registers all textures and fonts and opens the menu when done.
 * Puzzles start either in single mode, with a matrix id drawn from the stored language's range, or
 * through tournament callbacks. Those callbacks choose the language from the incoming tournament
 * and draw the id from the tournament seed, so equal seeds and databases give every player the
 * same board. The ad, share and rating hooks are empty in this class.
 */
package com.welritro.spelling.testpuz;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.welritro.spelling.database.DataBaseHelper;
import com.welritro.spelling.database.Language;
import com.welritro.spelling.database.Matrix;
import com.welritro.spelling.screens.Menu;
import com.welritro.spelling.screens.ScreenLoader;
import com.welritro.spelling.tablero.TableroRuzzle;

import java.util.ArrayList;
import java.util.Random;

import next.NextpeerPlugin;
import next.Tournaments;
import next.TournamentsCallback;

public class RuzzleGame extends Game{
	public static int[] gameDimensions = {600, 900};
	/**
	 * Each constant is mapped to a language name in prepareMultiplayerMode.
	 */
	public static enum MultiplayerTournaments {
		ENGLISH_SIMPLE, SPANISH_SIMPLE, PORTUGUESE_SIMPLE
	};
	
	/**
	 * Cleared whenever a puzzle starts. It is read on returning to the game to decide whether to
	 * show an interstitial.
	 */
	private boolean matchFinished;
	public DataBaseHelper dataBase = null;
	/**
	 * Assigned only in create(), so every preference-based method needs create() to have run
	 * first.
	 */
	private Preferences prefs;
	/**
	 * Built only by the two-argument constructor. It stays null with the no-argument constructor.
	 */
	MyNextPeerTournamentCallBack tournamentCallBack = null;
	
	public RuzzleGame(Tournaments tournaments, DataBaseHelper dataBase) {
		tournamentCallBack = new MyNextPeerTournamentCallBack();
		
		// The callback exists in every case, but it is registered and the plugin loaded only when
		// tournaments are present and supported.
		if(tournaments != null && tournaments.isSupported()) {
		    // Set the callback
		    tournaments.setTournamentsCallback(tournamentCallBack);
		    NextpeerPlugin.load(tournaments);
		}
		
		this.dataBase = dataBase;
	}

	/**
	 * Leaves dataBase null, so showPuzzle and tournament play need the other constructor.
	 */
	public RuzzleGame() {
	}

	/**
	 * Persists and flushes the flag at once. It also updates AudioPlayer so the change takes
	 * effect without a restart.
	 */
	public void setEnableSound(boolean value){
		prefs.putBoolean("sound", value);
		prefs.flush();
		AudioPlayer.isEnabled = value;
	}

	@Override
	public void create() {
		// Preferences must be loaded before verifyDefaultLanguage reads them.
		prefs = Gdx.app.getPreferences("game_prefs");
		verifyDefaultLanguage();

		//Cargando los assets...
		this.setScreen(new ScreenLoader(Manager.getInstance()) {
			@Override
			public void onStart() {
				loadAllAssets();
			}

			@Override
			public void onFinish() {
				setScreen(new Menu(RuzzleGame.this));
			}
		});
		
		matchFinished = false;
		
		// Sound is on when the key has never been stored.
		AudioPlayer.isEnabled = prefs.getBoolean("sound", true);
	}

	/**
	 * Registers every texture with linear filtering, plus the fonts, through the shared Manager
	 * singleton.
	 */
	public void loadAllAssets() {
		System.out.println("Cargando assets...");
		Manager.getInstance().loadTextureAsset("texturas/tutorial.jpg", TextureFilter.Linear);
		Manager.getInstance().loadTextureAsset("texturas/boton_fondo.png", TextureFilter.Linear);
		Manager.getInstance().loadTextureAsset("texturas/tuto.png", TextureFilter.Linear);
		Manager.getInstance().loadTextureAsset("texturas/tuto02.png", TextureFilter.Linear);
		Manager.getInstance().loadTextureAsset("texturas/fondo_boton_menu.png", TextureFilter.Linear);
		Manager.getInstance().loadTextureAsset("texturas/fondo_boton_menu02.png", TextureFilter.Linear);
		Manager.getInstance().loadTextureAsset("texturas/barra_superior.png", TextureFilter.Linear);
		Manager.getInstance().loadTextureAsset("texturas/facebook_fondo.png", TextureFilter.Linear);
		Manager.getInstance().loadTextureAsset("texturas/facebook_fondo02.png", TextureFilter.Linear);
		Manager.getInstance().loadTextureAsset("texturas/back.png", TextureFilter.Linear);
		Manager.getInstance().loadTextureAsset("texturas/back02.png", TextureFilter.Linear);
		Manager.getInstance().loadTextureAsset("texturas/vacio.png", TextureFilter.Linear);
		Manager.getInstance().loadTextureAsset("texturas/play_icon.png", TextureFilter.Linear);
		Manager.getInstance().loadTextureAsset("texturas/friends_icon.png", TextureFilter.Linear);
		Manager.getInstance().loadTextureAsset("texturas/configuracion.png", TextureFilter.Linear);
		Manager.getInstance().loadTextureAsset("texturas/configuracion02.png", TextureFilter.Linear);
		Manager.getInstance().loadTextureAsset("texturas/transparencia.png", TextureFilter.Linear);
		Manager.getInstance().loadTextureAsset("texturas/checkOn.png", TextureFilter.Linear);
		Manager.getInstance().loadFontAsset("font/roboto.fnt");
		Manager.getInstance().loadTextureAsset("texturas/fondo.jpg", TextureFilter.Linear);
		Manager.getInstance().loadTextureAsset("texturas/logo.png", TextureFilter.Linear);
		Manager.getInstance().loadTextureAsset("texturas/barra_superior.png", TextureFilter.Linear);
		Manager.getInstance().loadTextureAsset("texturas/reloj.png", TextureFilter.Linear);
		Manager.getInstance().loadTextureAsset("texturas/down_letra.png", TextureFilter.Linear);
		Manager.getInstance().loadTextureAsset("texturas/up_letra.png", TextureFilter.Linear);
		Manager.getInstance().loadTextureAsset("texturas/vacio.png", TextureFilter.Linear);
		Manager.getInstance().loadTextureAsset("texturas/table_bottom.png", TextureFilter.Linear);
		Manager.getInstance().loadTextureAsset("texturas/linea.png", TextureFilter.Linear);
		Manager.getInstance().loadTextureAsset("texturas/lose_icon.png", TextureFilter.Linear);
		Manager.getInstance().loadTextureAsset("texturas/win_icon.png", TextureFilter.Linear);
		Manager.getInstance().loadTextureAsset("texturas/liston_logro.png", TextureFilter.Linear);
		Manager.getInstance().loadTextureAsset("texturas/linea_logro.png", TextureFilter.Linear);
		Manager.getInstance().loadTextureAsset("texturas/english.png", TextureFilter.Linear);
		Manager.getInstance().loadTextureAsset("texturas/english02.png", TextureFilter.Linear);
		Manager.getInstance().loadTextureAsset("texturas/spanish.png", TextureFilter.Linear);
		Manager.getInstance().loadTextureAsset("texturas/spanish02.png", TextureFilter.Linear);
		Manager.getInstance().loadTextureAsset("texturas/portuguese.png", TextureFilter.Linear);
		Manager.getInstance().loadTextureAsset("texturas/portuguese02.png", TextureFilter.Linear);
		Manager.getInstance().loadTextureAsset("texturas/soundOff.png", TextureFilter.Linear);
		Manager.getInstance().loadTextureAsset("texturas/soundOn.png", TextureFilter.Linear);
		Manager.getInstance().loadTextureAsset("texturas/soundOff02.png", TextureFilter.Linear);
		Manager.getInstance().loadTextureAsset("texturas/soundOn02.png", TextureFilter.Linear);
		// Inicio, BusquedaJugador, LogroConseguido and MensajeAcierto ask for these by bare name.
		for (String name : new String[] {"fondo_generico", "logo_juego", "boton_fondo", "facebook", "back", "loading", "liston_logro", "linea_logro", "good", "well_done"}) {
			Manager.getInstance().loadTextureAsset(name, TextureFilter.Linear);
		}
		Manager.getInstance().loadFontAsset("roboto_r");
		Manager.getInstance().loadFontAsset("roboto_l");

	}

	public void inviteFriends() {}

	public void rateUs() {
		// dummy method
	}

	public void share(int points) {
		// dummy method
	}

	public void showAdBanner() {
		// dummy method
	}

	public void hideAdBanner() {
		// dummy method
	}
	
	public void showInterstitial(){
		
	}
	
	public void setMatchFinished(boolean value){	
		matchFinished = value;
	}
	
	public boolean isMatchFinished(){
		return matchFinished;
	}
	
	public String getActualLanguageName(){
		return prefs.getString("language_name");
	}
	
	/**
	 * A stored id of 0 is treated as no language chosen. English, covering matrix ids 1 to 80, is
	 * then written as the default.
	 */
	private void verifyDefaultLanguage(){
		//Si no hay un lenguage por defecto, se selecciona el Ingles como Lenguage por defecto
		int id = prefs.getInteger("language_id", 0);
		if(id == 0){
			Language l = new Language();
			l.firstMatrixId = 1;
			l.id = 1;
			l.lastMatrixId = 80;
			l.name = "english";
			
			setActualLanguage(l);
		}
	}
	
	/**
	 * Writes the four keys that prepareSingleMode reads back. The key strings must match those
	 * reads exactly, or the reads return defaults.
	 */
	public void setActualLanguage(Language language){
		prefs.putString("language_name", language.name);
		prefs.putInteger("language_id", language.id);
		prefs.putInteger("laguage_first_matrix_id", language.firstMatrixId);
		prefs.putInteger("laguage_last_matrix_id", language.lastMatrixId);
		prefs.flush();
	}
	
	@Override
	public void dispose() {
		Manager.getInstance().dispose();
	}
	
	/**
	 * Loads the matrix and its word list for the given language and opens the board, passing 60 to
	 * TableroRuzzle. It then clears matchFinished for the new match.
	 */
	public void showPuzzle(int idMatrizSelect, Language languageSelected){
		Matrix m= dataBase.getMatrix(idMatrizSelect, languageSelected.name);
		ArrayList<String> words = dataBase.getWordsInMatrix(m.idMatrix, languageSelected.name);
		setScreen(new TableroRuzzle(this, m, words, 60));
		
		this.hideAdBanner();
		
		setMatchFinished(false);
	}
	
	public void prepareSingleMode(long seed){
		Random rndSingleMode = new Random(seed);
		// The range is inclusive. With first 1 and last 80, nextInt(80) yields 0 to 79, giving ids
		// 1 to 80. The same seed always yields the same id.
		int idMatrizSelect = prefs.getInteger("laguage_first_matrix_id") + rndSingleMode.nextInt(prefs.getInteger("laguage_last_matrix_id") - prefs.getInteger("laguage_first_matrix_id") + 1);
		
		Language languageSelected = new Language();
		languageSelected.id = prefs.getInteger("language_id");
		languageSelected.name = prefs.getString("language_name");
		languageSelected.firstMatrixId = prefs.getInteger("laguage_first_matrix_id");
		languageSelected.lastMatrixId = prefs.getInteger("laguage_last_matrix_id");
		
		showPuzzle(idMatrizSelect, languageSelected);
	}
	
	/**
	 * Used only by tournament start events. The language comes from the database by name, not from
	 * preferences.
	 */
	private void prepareMultiplayerMode(long seed, MultiplayerTournaments incomingTournament){
		Language language = new Language();
		switch (incomingTournament) {
		case ENGLISH_SIMPLE:
			language = dataBase.getLanguageWithName("english");
			break;
		case SPANISH_SIMPLE:
			language = dataBase.getLanguageWithName("spanish");
			break;
		case PORTUGUESE_SIMPLE:
			language = dataBase.getLanguageWithName("portuguese");
			break;
		}
		System.out.println("LANGUAGE: "+language.name);
		
		Random rnd = new Random(seed);
		// Uses the same inclusive-range formula as single mode, so a shared tournament seed picks
		// the same matrix for each player.
		int idMatriz = language.firstMatrixId + rnd.nextInt(language.lastMatrixId - language.firstMatrixId + 1);
		
		System.out.println("MATRIX ID: "+idMatriz);
		System.out.println("RESTO: "+(seed%100));
		
		showPuzzle(idMatriz, language);
	}
	
	public MyNextPeerTournamentCallBack getTournamentCallBack() {
		return tournamentCallBack;
	}
	
	///////// NextPeer Class
	/**
     * Customized `TournamentsCallback` that runs tournament events on the game thread.
     */
    public class MyNextPeerTournamentCallBack extends TournamentsCallback {
        @Override
        public void onTournamentStart(final long tournamentRandomSeed) {
        	// Posted so board setup and screen changes run on the libGDX render thread, not on the
        	// thread delivering the callback.
        	Gdx.app.postRunnable(new Runnable() {
				
				@Override
				public void run() {
					// The seed is captured as final, so the posted runnable uses the value from
					// this event.
					prepareMultiplayerMode(tournamentRandomSeed, getIncomingTournament());
				}
			});
        }
        @Override
        public void onTournamentEnd() {
        	// Switches back to the menu on the render thread when the tournament ends.
        	Gdx.app.postRunnable(new Runnable() {
				
				@Override
				public void run() {
					RuzzleGame.this.setScreen(new Menu(RuzzleGame.this));
				}
			});
        	
        }
        @Override
        public void onReturnToGame() {
        	System.out.println("INTERSTITIAL "+isMatchFinished());
        	// The interstitial is shown only after a finished match. Clearing the flag keeps later
        	// returns from showing it again.
        	if(isMatchFinished()){
        		showInterstitial();
        		setMatchFinished(false);
        	} 
        }
    }
	
}
