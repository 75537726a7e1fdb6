// Stand-in for the platform's EmailHome: only its unit id is named.
package com.welnovex.ecp.email;

import java.util.UUID;

public class EmailHome {
    public static final UUID UNIT_ID = UUID.fromString("5a000000-0000-0000-0000-000000000007");
}
