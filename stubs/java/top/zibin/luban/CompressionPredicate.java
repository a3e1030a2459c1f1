// Stand-in for Luban (top.zibin, not served in this form): decides whether a file is compressed at all.
package top.zibin.luban;

public interface CompressionPredicate {
    /** false hands the original file to onSuccess uncompressed. */
    boolean apply(String path);
}
