/* Stand-in for the host's Windows UI library (com.ms.wfc): a form's container of components. */
package com.ms.wfc.core;

public class Container
{
  public void dispose()
  {
  }
}
