package app.compat;

/** Base of LegacyBase; it declares no members. */
public class CompatBase
{}
