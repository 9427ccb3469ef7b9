/*
 * Generated holder of custom permission name strings. Six of the seven constants begin with the
 * application id, so changing that id changes them. RECEIVE_PERMISSION keeps a fixed package
 * prefix instead.
 */
package fenlatro.oep;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Nested class named permission, so the constants read as Manifest.permission.NAME.
   */
  public static final class permission {
    public static final String C2D_MESSAGE = "fenlatro.oep.guangdong.yangjiang.production.permission.C2D_MESSAGE";
    public static final String PUSH_WRITE_PROVIDER = "fenlatro.oep.guangdong.yangjiang.production.permission.PUSH_WRITE_PROVIDER";
    public static final String MIPUSH_RECEIVE = "fenlatro.oep.guangdong.yangjiang.production.permission.MIPUSH_RECEIVE";
    public static final String PUSH_PROVIDER = "fenlatro.oep.guangdong.yangjiang.production.permission.PUSH_PROVIDER";
    public static final String PROCESS_PUSH_MSG = "fenlatro.oep.guangdong.yangjiang.production.hihonor.permission.PROCESS_PUSH_MSG";
    public static final String MESSAGE = "fenlatro.oep.guangdong.yangjiang.production.push.permission.MESSAGE";
    public static final String RECEIVE_PERMISSION = "fenlatro.oep.permission.RECEIVE_PERMISSION";
  }
}
