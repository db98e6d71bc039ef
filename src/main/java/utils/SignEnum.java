package utils;

/**
 * Kind of a visitor's sign record, carried by VisitorResult; no kinds are named in the code yet.
 */
public enum SignEnum {
}
