/* Stand-in for the host's Windows UI library (com.ms.wfc): the event passed to a handler. */
package com.ms.wfc.core;

public class Event
{
}
