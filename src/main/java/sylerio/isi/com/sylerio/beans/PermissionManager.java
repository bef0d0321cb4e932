package sylerio.isi.com.sylerio.beans;

/**
 * The permission record under permission_manager/&lt;device id&gt; in the realtime database:
 * 0 none, 1 PRO, 2 passive trader, 3 auto trader. Firebase fills the public field through the
 * no-arg constructor.
 */
public class PermissionManager {
    public int permission;

    public PermissionManager() {
    }

    @Override
    public String toString() {
        return "PermissionManager{" +
                "permission=" + permission +
                '}';
    }
}
