// Stand-in for the platform's JsonResult; nothing reads one.
package com.jeedsoft.quicksilver.base.type;

public class JsonResult {
}
