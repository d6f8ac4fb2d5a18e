/**
 * Keeps ints in an array sized exactly to the count, with last the final index (-1 when empty);
 * both copying constructors clone the source array, so a copy never shares storage with its
 * source.
 */
class NumList
{
     int[] items;
     int last;
     int size;
     int cur_pos;
     NumList()
     {
          size = 0;
          last = -1;
          cur_pos = 0;
     }

    NumList(NumList nums) throws java.lang.CloneNotSupportedException {
        size = nums.size;
        last = nums.last;
        cur_pos = nums.cur_pos;
        items = nums.items == null ? null : nums.items.clone();
    }

    NumList(int[] nums) throws CloneNotSupportedException {
        size = nums.length;
        last = size-1;
        cur_pos = 0;
        items = nums.clone();
    }

        /**
         * Allocates an array one longer, copies entries 0..last, appends the value and returns its
         * index, e.g. 0 for the first insert.
         */
        int Insert(int t_int)
        {
                int[] temp;
            size++;
                temp = new int[size];
                for (int i = 0; i<=last; ++i) temp[i] = items[i];
                last++;
                temp[last] = t_int;
                items = temp.clone();
                return last;
        }

    int GetSize() { return size; }

    boolean IsEmpty()
    {
             if (size > 0) return false;
              else return true;
    }

        int GetInt(int i)
        {
                return items[i];
        }

}
