package app.marker;

import kotlin.SinceKotlin;
import kotlin.internal.ContractsDsl;

/**
 * Its single method, implies, is inherited by Returns and ReturnsNotNull. Mirrors
 * kotlin.contracts.SimpleEffect.
 */
@ExperimentalContracts
@ContractsDsl
@SinceKotlin(version = "1.3")
public interface SimpleEffect extends Effect
{
    @ExperimentalContracts
    @ContractsDsl
    ConditionalEffect implies(boolean booleanExpression);
}
