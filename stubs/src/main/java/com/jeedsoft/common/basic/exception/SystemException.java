// Stand-in for the platform's SystemException: a message key and its arguments.
package com.jeedsoft.common.basic.exception;

import java.util.Arrays;

public class SystemException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public SystemException(String key, Object[] args) {
        super(key + " " + Arrays.toString(args));
    }
}
