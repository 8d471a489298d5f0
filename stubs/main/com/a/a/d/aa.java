// Stand-in for the JSON library's token reader, over a text. Peeking finds the kind of the next
// token and keeps it in i until it is read: 1 and 2 begin and end an object, 3 and 4 an array,
// 5 true, 6 false, 7 null, 8, 9 and 10 a single-quoted, double-quoted or unquoted string, 12, 13
// and 14 the same followed by ':' (a name), 16 a number, 17 the end of the text.
package com.a.a.d;

import com.a.a.b.ar;

public class aa {

    static {
        ar.a = new ab();
    }

    private static final String[] NAMES = {"NONE", "BEGIN_OBJECT", "END_OBJECT", "BEGIN_ARRAY",
            "END_ARRAY", "BOOLEAN", "BOOLEAN", "NULL", "STRING", "STRING", "STRING", "STRING",
            "NAME", "NAME", "NAME", "NUMBER", "NUMBER", "END_DOCUMENT"};

    private final String text;
    private int pos;
    private int line = 1;
    private int lineStart;
    int i;

    public aa(String text) {
        this.text = text;
    }

    static int access$3100(aa reader) {
        return reader.peek();
    }

    static int access$3200(aa reader) {
        return reader.line;
    }

    /** The column of the next character to read, counted from 1. */
    public int t() {
        return pos - lineStart + 1;
    }

    /** The name of the next token's kind. */
    public String f() {
        return NAMES[i == 0 ? peek() : i];
    }

    protected void promoteNameToValue() {
        int kind = i == 0 ? peek() : i;
        if (kind < 12 || kind > 14) {
            throw new IllegalStateException("Expected a name but was " + f() + "  at line " + line + " column " + t());
        }
        i = kind - 4;
    }

    private int peek() {
        skipSpaceAndSeparators();
        if (pos >= text.length()) {
            return i = 17;
        }
        char c = text.charAt(pos);
        switch (c) {
            case '{': return i = 1;
            case '}': return i = 2;
            case '[': return i = 3;
            case ']': return i = 4;
            case '\'':
            case '"':
                return i = followedByColon(text.indexOf(c, pos + 1) + 1) ? (c == '"' ? 13 : 12) : (c == '"' ? 9 : 8);
            default:
        }
        int end = pos;
        while (end < text.length() && "{}[]:,'\" \t\r\n".indexOf(text.charAt(end)) < 0) {
            end++;
        }
        String literal = text.substring(pos, end);
        if (followedByColon(end)) {
            return i = 14;
        } else if (literal.equals("true")) {
            return i = 5;
        } else if (literal.equals("false")) {
            return i = 6;
        } else if (literal.equals("null")) {
            return i = 7;
        }
        return i = literal.matches("-?\\d+(\\.\\d+)?([eE][-+]?\\d+)?") ? 16 : 10;
    }

    private boolean followedByColon(int from) {
        int at = from;
        while (at > 0 && at < text.length() && Character.isWhitespace(text.charAt(at))) {
            at++;
        }
        return at > 0 && at < text.length() && text.charAt(at) == ':';
    }

    private void skipSpaceAndSeparators() {
        while (pos < text.length() && (Character.isWhitespace(text.charAt(pos)) || text.charAt(pos) == ',' || text.charAt(pos) == ':')) {
            if (text.charAt(pos) == '\n') {
                line++;
                lineStart = pos + 1;
            }
            pos++;
        }
    }
}
