package app.marker;

import app.dsl.DslElement;

import kotlin.SinceKotlin;

/**
 * Opt-in marker that inherits createBranch from BranchFactory.
 */
@ExperimentalApi
@DslElement
@SinceKotlin(version = "1.3")
public interface ThirdMarker extends BranchFactory
{}
