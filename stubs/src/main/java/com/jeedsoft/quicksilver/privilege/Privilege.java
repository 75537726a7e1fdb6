// Stand-in for the platform's sign-in and privilege service, which is not rebuilt: every check passes.
package com.jeedsoft.quicksilver.privilege;

import com.jeedsoft.quicksilver.base.type.ServiceContext;

public class Privilege {
    public static void checkGlobalPrivilege(ServiceContext sc, String privilege) {
    }
}
