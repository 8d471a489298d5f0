// Stand-in for the JSON library's internal access point: one instance, set when the reader class
// loads, that turns a reader's pending name into a value.
package com.a.a.b;

import com.a.a.d.aa;

public abstract class ar {

    public static ar a;

    public abstract void a(aa reader);
}
