// Stand-in for the device's EGL (none exists on these machines, and android-all's is native): it
// comes before android-all on the start's and the tests' class path. getEGL() answers an EGL10
// with one display and one config, success everywhere, and no current context.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {

    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
            new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "eglGetDisplay":
                        return new EGLDisplay() { };
                    case "eglChooseConfig":
                        if (args[2] != null) {
                            ((EGLConfig[]) args[2])[0] = new EGLConfig() { };
                        }
                        ((int[]) args[4])[0] = 1;
                        return true;
                    case "eglCreateContext":
                        return new EGLContext() {
                            @Override
                            public GL getGL() {
                                return null;
                            }
                        };
                    case "eglGetConfigAttrib":
                    case "eglGetCurrentContext":
                        return method.getReturnType() == boolean.class ? false : null;
                    case "eglGetError":
                        return EGL10.EGL_SUCCESS;
                    default:
                        Class<?> type = method.getReturnType();
                        return type == boolean.class ? true : type == int.class ? 0 : null;
                }
            });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
