/* Stand-in for the host's Windows UI library (com.ms.wfc): the event of a closing form. */
package com.ms.wfc.core;

public class CancelEvent extends Event
{
}
