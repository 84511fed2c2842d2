/*
 * Adds nothing to CompatBase and only provides the LegacyBase type name.
 */
package app.compat;

public class LegacyBase extends CompatBase
{
}
