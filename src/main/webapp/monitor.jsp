<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>Session monitor</title></head>
<body>
<h1>Session monitor</h1>
<table border="1">
	<tr>
		<th>User id</th><th>First name</th><th>Last name</th><th>Email</th><th>IP</th>
		<th>Admin</th><th>Last page</th><th>Last access</th><th>Remaining</th>
	</tr>
	<c:forEach var="row" items="${activeUsers}">
		<tr>
			<td><c:out value="${row.userId}"/></td>
			<td><c:out value="${row.firstName}"/></td>
			<td><c:out value="${row.lastName}"/></td>
			<td><c:out value="${row.email}"/></td>
			<td><c:out value="${row.ip}"/></td>
			<td><c:out value="${row.admin}"/></td>
			<td><c:out value="${row.lastPage}"/></td>
			<td><c:out value="${row.lastAccess}"/></td>
			<td><c:out value="${row.remaining}"/></td>
		</tr>
	</c:forEach>
</table>
<p><a href="login">Back to the menu</a></p>
</body>
</html>
