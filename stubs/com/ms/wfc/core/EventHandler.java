/*
 * Stand-in for the host's Windows UI library (com.ms.wfc): calls the target's method of that name,
 * private ones too, taking (Object sender, Event e).
 */
package com.ms.wfc.core;

import java.lang.reflect.Method;

public class EventHandler
{
  private final Object target;
  private final Method method;

  public EventHandler(Object target, String name)
  {
    this.target = target;
    try
    {
      method = target.getClass().getDeclaredMethod(name, Object.class, Event.class);
      method.setAccessible(true);
    }
    catch(NoSuchMethodException e)
    {
      throw new IllegalArgumentException(name, e);
    }
  }

  public void invoke(Object sender, Event e)
  {
    try
    {
      method.invoke(target, sender, e);
    }
    catch(ReflectiveOperationException ex)
    {
      throw new RuntimeException(ex.getCause());
    }
  }
}
