package app.marker;

import app.dsl.DslElement;

import kotlin.SinceKotlin;

/**
 * Its single method, implies, is inherited by Returns and ReturnsNotNull. Mirrors
 * kotlin.contracts.SimpleEffect.
 */
@ExperimentalContracts
@DslElement
@SinceKotlin(version = "1.3")
public interface SimpleEffect extends Effect
{
    @ExperimentalContracts
    @DslElement
    ConditionalEffect implies(boolean booleanExpression);
}
