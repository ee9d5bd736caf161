/*
 * Empty Dagger module that adds no bindings of its own.
 */
package com.ixredex.app.views.menuhomedetails;

import dagger.Module;

@Module
public abstract class MenuHomeDetailsBaseModule { }
