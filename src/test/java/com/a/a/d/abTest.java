/*
 * Checks ar.a.a on text that starts with a name and on text that does not. For names in single,
 * double or no quotes, f() moves from NAME to STRING and i takes 8, 9 or 10, in that order. Any
 * other first token raises an IllegalStateException that names the token with its line and column.
 */
package com.a.a.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.a.a.b.a.af;
import com.a.a.b.ar;

import org.junit.Test;

public class abTest {

    @Test
    public void aPendingNameBecomesAValueOfTheSameQuoting() {
        String[] texts = {"'name': 1", "\"name\": 1", "name : 1"};
        int[] values = {8, 9, 10};
        for (int k = 0; k < texts.length; k++) {
            aa reader = new aa(texts[k]);
            assertEquals("NAME", reader.f());
            ar.a.a(reader);
            assertEquals(values[k], reader.i);
            assertEquals("STRING", reader.f());
        }
        // An af built from unquoted text ends with i at 10 as well.
        aa tree = new af("name: 1");
        ar.a.a(tree);
        assertEquals(10, tree.i);
    }

    @Test
    public void anyOtherTokenIsRefusedWithItsLineAndColumn() {
        String[] texts = {"\n  [1]", "'value'", "  true"};
        String[] messages = {"BEGIN_ARRAY  at line 2 column 3", "STRING  at line 1 column 1", "BOOLEAN  at line 1 column 3"};
        for (int k = 0; k < texts.length; k++) {
            aa reader = new aa(texts[k]);
            try {
                ar.a.a(reader);
                fail(texts[k]);
            } catch (IllegalStateException e) {
                assertEquals("Expected a name but was " + messages[k], e.getMessage());
            }
        }
    }
}
