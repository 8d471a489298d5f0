// Stand-in for the JSON library's tree reader: a reader of the same kind that turns its own pending
// name into a value.
package com.a.a.b.a;

import com.a.a.d.aa;

public class af extends aa {

    public af(String json) {
        super(json);
    }

    public void o() {
        promoteNameToValue();
    }
}
