// Stand-in for the platform's FieldHome: the select list of a unit's own fields.
package com.jeedsoft.quicksilver.unit;

public class FieldHome {
    public static final String[] SELECT_LOCAL = new String[] {"*"};
}
