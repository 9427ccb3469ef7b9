package fenlatro.oep.entity;

/**
 * This has no members and serves only as the common bound for page-specific parameter types.
 */
public class QRCodePageParamsInfo {
}
