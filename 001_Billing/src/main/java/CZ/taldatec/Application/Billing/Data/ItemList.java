/*
 * An ArrayList of Item rows that numbers each new row from 1 upward and tracks a current row
 * number. getPosition takes a zero-based index, while getActualPosition converts the one-based
 * current number to an index.
 */
package CZ.taldatec.Application.Billing.Data;

import java.io.Serializable;
import java.util.ArrayList;

public class ItemList extends ArrayList implements Serializable
{
 static final long serialVersionUID = 240860976689058605L;

 private int _lastNumber = 0;
 private int _actualNumber = 0;

 public ItemList()
 {
  ensureCapacity(200);
 }

 public Item newPosition()
 {
  Item position = new Item(++_lastNumber);
  
  add(position);
  
  return position;
 }

 public Item getPosition(int number)
 {
  Item position = null;
  
  if (size() > 0)
  position = (Item)get(number);
  
  return position;
 }

 public void removeLastPosition()
 {
  // Throws on an empty list, since the index becomes -1.
  remove(_lastNumber - 1);
  _lastNumber--;
 }

 public int getLastNumber() {return _lastNumber;}

 public boolean setActualNumber(int number)
 {
  boolean bRes = false;
  
  if (number <= _lastNumber)
  {
   _actualNumber = number;
   bRes = true;
  }
  
  return bRes;
 }

 public Item getActualPosition()
 {
  // The actual number must be at least 1; the default of 0 makes get(-1) throw.
  Item position = (Item)get(_actualNumber - 1);
  
  return position;
 }

 public int getActualNumber() {return _actualNumber;}
}
