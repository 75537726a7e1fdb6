/*
 * Prints 1193 ids. Each is today's date as yyyyMMdd followed by the loop index, zero-padded to
 * five digits.
 */
import java.text.SimpleDateFormat;
import java.util.Date;

public class Test {
	public static void main(String args[]){
		String date = new SimpleDateFormat("yyyyMMdd").format(new Date());
		for(int i = 0 ; i < 1193 ; i++){
			String s = String.valueOf(i);
			String id = date + fullString(s,5, "0",0);
			System.out.println(id);
		}  
	}
			
    /**
     * Adds fill (length minus source length) times, in front for mode 0 or behind for mode 1; e.g.
     * ("42",5,"0",0) loops three times and gives "00042", while a source already that long is
     * returned unchanged.
     */
    public static String fullString(String source, int length, String fill,int mode) {
        String result = source;
        for (int i = 1; i <= length-source.length(); i++) {
			if (mode == 0) {
				result = fill +result ;
			}
			if(mode ==1){
				 result = result + fill ;
			}
			
		}
        return result;
    }
}
