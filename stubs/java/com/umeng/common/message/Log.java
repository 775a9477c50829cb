// Stand-in for the Umeng push SDK's log switch (not served by Maven Central).
package com.umeng.common.message;

public class Log {
    public static boolean LOG = false;
}
