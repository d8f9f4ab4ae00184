// Stand-in for the lock-screen container's weather type (the container can't be had); the theme shows no weather.
package com.fennelin.plugin.theme.container.service.impl;

public class Weather {
}
