/*
 * Always reports the platform target as the fixed string "fabric", with no runtime check.
 */
package architectury_inject_resource_pack_downloader_common_76d1d017c7f149c48d98ee7dd21fe769_07ab7fdf8ad87fe2afdc829fb61a17cd4f1149d07a18b549d6fae8bd0b4a3dc3odysseyresources1321211devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
