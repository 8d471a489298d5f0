// Stand-in for the renderer (no GPU or GL context exists here): one GL20 and GL10 that answers
// success and draws nothing. Shaders compile and link, ids count up, framebuffers are complete.
package com.welritro.spelling.host;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

public final class GlStandIn {

    private GlStandIn() {
    }

    public static Object create() {
        AtomicInteger ids = new AtomicInteger();
        return Proxy.newProxyInstance(GlStandIn.class.getClassLoader(), new Class<?>[] {GL20.class, GL10.class},
                (proxy, method, args) -> {
                    String name = method.getName();
                    if (name.equals("glGetString")) {
                        return (Integer) args[0] == GL20.GL_VERSION ? "OpenGL ES 2.0" : "stand-in";
                    }
                    if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
                            && ((Integer) args[1] == GL20.GL_COMPILE_STATUS || (Integer) args[1] == GL20.GL_LINK_STATUS)) {
                        ((IntBuffer) args[2]).put(0, 1);
                        return null;
                    }
                    if (name.startsWith("glCreate") || name.equals("glGenTexture") || name.equals("glGenBuffer")
                            || name.equals("glGenFramebuffer") || name.equals("glGenRenderbuffer")) {
                        return ids.incrementAndGet();
                    }
                    if (name.equals("glCheckFramebufferStatus")) {
                        return GL20.GL_FRAMEBUFFER_COMPLETE;
                    }
                    Class<?> type = method.getReturnType();
                    // Every other call draws nothing: int queries give 0, so glGetError always
                    // reports no error, and void queries leave their buffers untouched, unlike a
                    // real context.
                    return type == boolean.class ? false : type == int.class ? 0 : type == String.class ? "" : null;
                });
    }
}
