/*
 * Keeps one shared libGDX AssetManager, created lazily by getInstance. loadAsset, loadTextureAsset
 * and loadFontAsset queue files with filter settings, and the get methods return those files once
 * loading has finished.
 */
package com.welritro.spelling.testpuz;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class Manager extends AssetManager {
    private static Manager instance = null;

    private Manager() {}
    public static Manager getInstance() {
        if (instance == null) {
            instance = new Manager();
        }
        return instance;
    }
    // Load the asset, with linear filtering for textures and fonts
    public <T> void loadAsset(String fileName, Class<T> type) {
        // Textures and bitmap fonts get linear min and mag filtering so that scaled images and
        // text are smoothed; any other type uses its loader's defaults.
        if (type == Texture.class) {
            TextureLoader.TextureParameter txtrParam = new TextureLoader.TextureParameter();
            txtrParam.minFilter = Texture.TextureFilter.Linear;
            txtrParam.magFilter = Texture.TextureFilter.Linear;

            load(fileName, Texture.class, txtrParam);

        } else if (type == BitmapFont.class) {
            BitmapFontLoader.BitmapFontParameter bmfontParam = new BitmapFontLoader.BitmapFontParameter();
            bmfontParam.minFilter = Texture.TextureFilter.Linear;
            bmfontParam.magFilter = Texture.TextureFilter.Linear;
            load(fileName, BitmapFont.class, bmfontParam);

        } else {
            load(fileName, type);

        }
    }

    /**
     * Unlike loadAsset, here the caller picks the filter, which is applied to both minification
     * and magnification.
     */
    public void loadTextureAsset(String fileName, Texture.TextureFilter filter) {
        TextureLoader.TextureParameter txtrParam = new TextureLoader.TextureParameter();
        txtrParam.minFilter = filter;
        txtrParam.magFilter = filter;
        load(fileName, Texture.class, txtrParam);
    }

    public void loadFontAsset(String fileName) {
        BitmapFontLoader.BitmapFontParameter bmfontParam = new BitmapFontLoader.BitmapFontParameter();
        bmfontParam.minFilter = Texture.TextureFilter.Linear;
        bmfontParam.magFilter = Texture.TextureFilter.Linear;
        load(fileName, BitmapFont.class, bmfontParam);
    }
    /**
     * AssetManager.get throws if the file has not been queued and fully loaded, for example before
     * update or finishLoading completes.
     */
    public <T> T getAsset(String fileName, Class<T> type) {
        return get(fileName, type);
    }

    public BitmapFont getFontAsset(String name) {
        return getAsset(name, BitmapFont.class);
    }

    /**
     * A disposed manager loads nothing more, so the next game in this process gets a new one.
     */
    @Override
    public synchronized void dispose() {
        super.dispose();
        instance = null;
    }

    public Texture getTextureAsset(String name) {
        return getAsset(name, Texture.class);
    }
}
