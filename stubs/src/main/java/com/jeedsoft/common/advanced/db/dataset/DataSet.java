// Stand-in for the platform's DataSet: the rows of a query, in order.
package com.jeedsoft.common.advanced.db.dataset;

import java.util.ArrayList;

public class DataSet<T> extends ArrayList<T> {
    private static final long serialVersionUID = 1L;
}
