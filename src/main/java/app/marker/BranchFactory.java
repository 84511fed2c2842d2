package app.marker;

import app.dsl.DslElement;

import kotlin.SinceKotlin;

/**
 * Its single method, createBranch, is inherited by ThirdMarker and FourthMarker.
 */
@ExperimentalApi
@DslElement
@SinceKotlin(version = "1.3")
public interface BranchFactory extends BaseMarker
{
    @ExperimentalApi
    @DslElement
    SecondMarker createBranch(boolean booleanExpression);
}
