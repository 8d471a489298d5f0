/*
 * Hosts the libGDX game in an Android activity and supplies the platform services it calls back
 * into. onCreate builds the tournament wrapper, creates and opens the SQLite database, and wraps
 * that database in a DataBaseHelper whose queries read words, matrices and languages. It hands
 * both to a RuzzleGame subclass whose share, ad and rating hooks post their work to the UI thread.
 * The game view and a bottom banner share one RelativeLayout. The lifecycle callbacks pass pause,
 * resume, start and stop on to the ad view and the tournament service.
 */
package com.welritro.spelling.and;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.facebook.FacebookException;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.widget.WebDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.welritro.spelling.database.DataBaseHelper;
import com.welritro.spelling.database.Language;
import com.welritro.spelling.database.Matrix;
import com.welritro.spelling.testpuz.RuzzleGame;

import java.util.ArrayList;

import sqlite.DataBaseSQLite;

public class AndroidLauncher extends AndroidApplication {

  /**
   * Created in addAdBanner during onCreate; onPause, onResume and onDestroy use it without a null
   * check, so they rely on onCreate having finished.
   */
  protected AdView adView;
  /**
   * Replaced by a new, loading instance after each show, so an interstitial that has been shown is
   * not shown again.
   */
  InterstitialAd interstitial;
  DataBaseSQLite gameDatabase;
  View gameView;
  RelativeLayout layout;

  @Override
  public void onPause() {
    adView.pause();
    super.onPause();
  }

  @Override
  public void onDestroy() {
    adView.destroy();
    super.onDestroy();
  }

  @Override
  protected void onResume() {
    super.onResume();
    adView.resume();
  }

  @Override
  protected void onCreate (Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);

    // Must exist before the RuzzleGame below is built, because the game receives it in its
    // constructor.
    mTournaments = new AndroidTournaments(this);

    gameDatabase = new DataBaseSQLite( this );
    // A failed create stops the start: the game cannot run without its data.
    try {
      gameDatabase.createDataBase();
    } catch( Exception e ) {
      throw new Error("no se pudo crear la base de datos", e);
    }
    // Opening follows creation; every helper query below goes through getReadableDatabase on this
    // object.
    gameDatabase.openDataBase();

    DataBaseHelper db = new DataBaseHelper() {
      @Override
      public ArrayList<String> getWordsInMatrix( int idMatrix, String language ) {
        // Table names are built from the language prefix, so language "english" with idMatrix 5
        // joins english_word to english_matrix_word where id_matrix = 5; an id with no rows gives
        // an empty list.
        Cursor cursor = gameDatabase.getReadableDatabase().rawQuery( "select lw.word from "+language+"_word lw, "+language+"_matrix_word mw where lw.id_word = mw.id_word and mw.id_matrix = " + idMatrix, null );
        ArrayList<String> words = new ArrayList<String>();
        while (cursor.moveToNext()) {
          words.add( cursor.getString(0) );
        }
        cursor.close();
        return words;

      }

      @Override
      public Matrix getMatrix( int idMatrix, String language ) {
        Cursor cursor = gameDatabase.getReadableDatabase().rawQuery( "select * from "+language+"_matrix where id_matrix = " + idMatrix, null );
        Matrix selectedMatrix = new Matrix();
        // The break limits this to the first row; if none matches, the returned Matrix keeps its
        // default field values and is never null.
        while (cursor.moveToNext()) {
          selectedMatrix.idMatrix = cursor.getInt(0);
          selectedMatrix.letters = cursor.getString(1);
          selectedMatrix.dimension = cursor.getInt(2);
          break;
        }
        cursor.close();
        return selectedMatrix;
      }

      @Override
      public int getMatrixCount( int idLanguage ) {
        Cursor cursor = gameDatabase.getReadableDatabase().rawQuery( "select count(*) from language_matrix where id_language = " + idLanguage, null );
        int matrixCount = 0;
        // count(*) yields a single row, so the loop runs once; matrixCount stays 0 only if the
        // cursor is empty.
        while (cursor.moveToNext()) {
          matrixCount = cursor.getInt(0);
          break;
        }
        cursor.close();
        return matrixCount;
      }

      @Override
      public ArrayList<Language> getLanguages() {
        ArrayList<Language> languages = new ArrayList<Language>();
        // Columns are read by position as id, name, first matrix id and last matrix id, so the
        // languages table must keep that column order.
        Cursor cursor = gameDatabase.getReadableDatabase().rawQuery( "select * from languages", null );
        while (cursor.moveToNext()) {
          Language language = new Language();
          language.id = cursor.getInt(0);
          language.name = cursor.getString(1);
          language.firstMatrixId = cursor.getInt(2);
          language.lastMatrixId = cursor.getInt(3);
          languages.add( language );
        }
        cursor.close();
        return languages;
      }

      @Override
      public Language getLanguageWithName(String name) {
        // The name is wrapped in % for LIKE, so "span" matches "spanish"; only the first match is
        // read, and no match returns a Language with default fields.
        Cursor cursor = gameDatabase.getReadableDatabase().rawQuery( "select * from languages where name like ?", new String[] { "%" + name + "%" } );
        Language language = new Language();
        while (cursor.moveToNext()) {
          language.id = cursor.getInt(0);
          language.name = cursor.getString(1);
          language.firstMatrixId = cursor.getInt(2);
          language.lastMatrixId = cursor.getInt(3);
          break;
        }
        cursor.close();
        return language;
      }

    };


    RuzzleGame game = new RuzzleGame( mTournaments, db ) {
      @Override
      public void share( final int points ) {
        // The Facebook session and dialog work is posted to the UI thread because Android views
        // and dialogs must be created there.
        runOnUiThread( new Runnable() {
          @Override
          public void run() {
            Bundle parameters = new Bundle();
            parameters.putString("name", getString( R.string.app_name ));
            parameters.putString("caption", "Wow! I achieve "+ points+" points!, try this awesome game!");
            parameters.putString("link", getString( R.string.app_url, getPackageName() ));

            // Passing true lets the SDK show a login screen; its result comes back through
            // onActivityResult, which forwards it to the active session.
            Session.openActiveSession( AndroidLauncher.this, true, new Session.StatusCallback() {
              @Override
              public void call( final Session session, SessionState state, Exception exception ) {
                // The status callback can fire for states other than open; the feed dialog is
                // built only once the session is open.
                if ( session.isOpened() ) {
                  final WebDialog dialog = (new WebDialog.FeedDialogBuilder( AndroidLauncher.this, Session.getActiveSession(), parameters )).setOnCompleteListener( new WebDialog.OnCompleteListener() {
                    @Override
                    public void onComplete( Bundle values, FacebookException error ) {
                      // The success toast needs both no error and a post_id; a completion with
                      // neither an error nor a post_id shows nothing.
                      if ( error == null ) {
                        String  postId = values.getString( "post_id" );
                        if ( postId != null ) {
                          Toast.makeText( AndroidLauncher.this, "Shared!", Toast.LENGTH_SHORT ).show();
                        }
                      }
                      else {
                        Toast.makeText( AndroidLauncher.this, "Error posting story", Toast.LENGTH_SHORT ).show();
                      }
                    }
                  }).build();
                  dialog.show();
                }
              }
            });

          }
        } );

      }

      @Override
      public void showAdBanner() {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            adView.setVisibility( View.VISIBLE );
          }
        });
      }

      @Override
      public void hideAdBanner() {
        runOnUiThread( new Runnable() {
          @Override
          public void run() {
            adView.setVisibility( View.INVISIBLE );
          }
        } );
      }

      @Override
      public void showInterstitial() {

        runOnUiThread( new Runnable() {
          @Override
          public void run() {
            // An interstitial that has not finished loading is skipped and no new load is
            // requested; after a show, initializeInterstitial starts loading the next one.
            if(interstitial.isLoaded()) {
              interstitial.show();
              initializeInterstitial();
            }
          }
        } );
      }

      @Override
      public void rateUs() {
        // app_url is formatted with the package name, the same link that share posts, and is
        // opened with ACTION_VIEW.
        String link = getString( R.string.app_url, getPackageName() );
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse( link ));
        startActivity( i );
      }
      @Override
      public void inviteFriends() {
      }

    };

    // The layout must exist before addAdBanner runs, because that method adds the banner to it.
    layout = new RelativeLayout(this);
    layout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
    gameView = initializeForView( game, config );
    // The game view is pinned to the top at wrap-content height, while the banner is pinned to the
    // bottom centre of the same layout.
    RelativeLayout.LayoutParams layoutParamsGame = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    layoutParamsGame.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    layout.addView( gameView, layoutParamsGame);

    // Create an ad.
    addAdBanner();
    initializeInterstitial();

    // The content view is set last, after the game view and the banner are both attached.
    setContentView(layout);

  }

  private void addAdBanner() {
    adView = new AdView(this);
    adView.setVisibility( View.VISIBLE );
    adView.setAdSize( AdSize.SMART_BANNER);
    adView.setAdUnitId( getString( R.string.admob_banner_id ) );
    adView.loadAd( new AdRequest.Builder().build() );
    RelativeLayout.LayoutParams layoutParamsBanner = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    layoutParamsBanner.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    layoutParamsBanner.addRule(RelativeLayout.CENTER_HORIZONTAL);
    layout.addView( adView, layoutParamsBanner );
  }

  /**
   * Each call replaces the field with a new InterstitialAd and starts its load, dropping any
   * earlier instance.
   */
  public void initializeInterstitial() {
    interstitial = new InterstitialAd( this );
    interstitial.setAdUnitId( getString( R.string.admob_interstitial_id ) );
    interstitial.loadAd( new AdRequest.Builder().build() );
  }

  /**
   * The null initializer runs at construction, before onCreate, so it does not overwrite the
   * instance that onCreate assigns.
   */
  private AndroidTournaments mTournaments = null;

  @Override
  protected void onStart() {
    super.onStart();
    if ( mTournaments != null ) {
      mTournaments.onStart();
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Stopping the activity during a tournament reports a forfeit for the player.
    if ( mTournaments != null && mTournaments.isCurrentlyInTournament() ) {
      mTournaments.reportForfeitForCurrentTournament();
    }
  }

  @Override
  public void onBackPressed() {
    // Back also forfeits a running tournament, before super finishes the activity.
    if ( mTournaments != null && mTournaments.isCurrentlyInTournament() ) {
      mTournaments.reportForfeitForCurrentTournament();
    }
    super.onBackPressed();
  }

  @Override
  protected void onActivityResult( final int requestCode, final int resultCode, final Intent data ) {
    super.onActivityResult( requestCode, resultCode, data );
    // Forwards activity results, such as the Facebook login that share starts; with no active
    // session, only super handles the result.
    if ( Session.getActiveSession() != null ) {
      Session.getActiveSession().onActivityResult( this, requestCode, resultCode, data );
    }
  }
}
