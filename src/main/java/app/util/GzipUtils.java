/*
 * Converts strings to and from gzip. Null or empty input is returned as it is, and a named charset
 * maps between text and raw bytes.
 */
package app.util;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import strings.StringDecoder;

public class GzipUtils 
{
    //解压缩  
    public static String decompress(final String value) throws IOException 
    {  
        if(value == null || value.length() == 0)
        {  
            return value;  
        }  
          
        GZIPInputStream gZIPInputStream = null;  
        ByteArrayInputStream byteArrayInputStream = null;  
        BufferedReader bufferedReader = null;  
        InputStreamReader inputStreamReader = null;  
        // The text is turned into bytes with the named charset, unzipped, and decoded back to
        // characters with the same charset.
        byteArrayInputStream = new ByteArrayInputStream(value.getBytes(StringDecoder.decode(new byte[] {}, "")));  
        gZIPInputStream = new GZIPInputStream(byteArrayInputStream);  
        inputStreamReader = new InputStreamReader(gZIPInputStream,StringDecoder.decode(new byte[] {}, ""));  
        bufferedReader = new BufferedReader(inputStreamReader);  
        StringBuilder result = new StringBuilder();
        char[] buffer = new char[4096];
        try
        {
            // Reads in 4096-char chunks until read returns -1 at end of stream.
            for (int count; (count = bufferedReader.read(buffer)) != -1; )
            {
                result.append(buffer, 0, count);
            }
        }
        finally
        {
            // Closing the reader also closes the readers and streams wrapped beneath it.
            bufferedReader.close();
        }
        return result.toString();  
    }  
    
    //压缩  
    public static String compress(String value) throws IOException
    {  
        if(value == null || value.length() == 0)
        {  
            return value;  
        }  
        ByteArrayOutputStream byteArrayOutputStream = null;  
        GZIPOutputStream gZIPOutputStream = null;  
        byteArrayOutputStream = new ByteArrayOutputStream();  
        gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);  
        // getBytes() with no argument uses the platform default charset.
        gZIPOutputStream.write(value.getBytes());  
        // close finishes the gzip stream and writes its trailer, so it must come before the bytes
        // are read out.
        gZIPOutputStream.close();  
        value = byteArrayOutputStream.toString(StringDecoder.decode(new byte[] {}, ""));  
        return value;  
    }  
}
